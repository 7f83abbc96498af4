// Stand-in for the SDK's resource ids: the colour ids of com.weltetia.common.R, as a top-level
// class so that `import com.weltetia.common.R$color;` compiles. The resources are in stubs/res.
package com.weltetia.common;

public final class R$color {
    public static final int c_000000 = 0x4c03002d;
    public static final int c_1A1A1A = 0x4c03002e;
    public static final int c_252525 = 0x4c03002f;
    public static final int c_262626 = 0x4c030030;
    public static final int c_2E2D2D = 0x4c030031;
    public static final int c_848484 = 0x4c030032;
    public static final int c_848689 = 0x4c030033;
    public static final int c_8c8c8c = 0x4c030034;
    public static final int c_EEEEEE = 0x4c030035;
    public static final int c_F0F0F0 = 0x4c030036;

    private R$color() {
    }
}
