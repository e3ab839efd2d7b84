/*
 * Lists client platforms with fixed wire numbers 0 to 3, which getNumber reports for ProtoEnum.
 */
package app.messaging;

import proto.ProtoEnum;

public enum PlatformType implements ProtoEnum {
    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3),
    ;

    public final int code;

    PlatformType(int code) {
        this.code = code;
    }

    @Override
    public final int getNumber() {
        return code;
    }
}
