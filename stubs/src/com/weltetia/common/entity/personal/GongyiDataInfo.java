// Stand-in for the app SDK's public-welfare info (a Gson bean, fields as the module reads them).
package com.weltetia.common.entity.personal;

public class GongyiDataInfo {
}
