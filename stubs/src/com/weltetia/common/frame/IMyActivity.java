// Stand-in for the app SDK's activity interface (named as a field type only).
package com.weltetia.common.frame;

public interface IMyActivity {
}
