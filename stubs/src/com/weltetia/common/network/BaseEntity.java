// Stand-in for the app SDK's base of parsed network answers.
package com.weltetia.common.network;

public class BaseEntity {
}
