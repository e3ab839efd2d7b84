/*
 * Lists message events with fixed wire numbers 0 to 2, which getNumber reports for ProtoEnum.
 */
package app.messaging;

import proto.ProtoEnum;

public enum MessageEvent implements ProtoEnum {
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2),
    ;

    public final int code;

    MessageEvent(int code) {
        this.code = code;
    }

    @Override
    public final int getNumber() {
        return code;
    }
}
