// Stand-in for the app SDK's AAC navigator base: the page's navigator type (the module's pages
// use none and return null).
package com.weltetia.sdk.aac.navigator;

public class BaseNavigator {
}
