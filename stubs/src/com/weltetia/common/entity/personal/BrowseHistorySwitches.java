// Stand-in for the app SDK's browse-history switches answer (a Gson bean, fields as the module reads them).
package com.weltetia.common.entity.personal;

public class BrowseHistorySwitches {
}
