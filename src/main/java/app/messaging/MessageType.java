/*
 * Lists message kinds with fixed wire numbers 0 to 3, which getNumber reports for ProtoEnum.
 */
package app.messaging;

import proto.ProtoEnum;

public enum MessageType implements ProtoEnum {
    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3),
    ;

    public final int code;

    MessageType(int code) {
        this.code = code;
    }

    @Override
    public final int getNumber() {
        return code;
    }
}
