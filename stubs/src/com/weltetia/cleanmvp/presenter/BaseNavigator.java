// Stand-in for the app SDK's MVP navigator base: the type a page's createNavigator returns.
package com.weltetia.cleanmvp.presenter;

public class BaseNavigator {
}
