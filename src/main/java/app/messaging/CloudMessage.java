/*
 * Immutable record of one delivered cloud message; the constructor copies eleven caller values
 * into public final fields. platform and event are never taken from the caller, so every instance
 * reports ANDROID and MESSAGE_DELIVERED.
 */
package app.messaging;

public final class CloudMessage {
    /**
     * Stored exactly as passed with no unit conversion, like priority and sentTime.
     */
    public final int ttl;
    public final int priority;
    public final long sentTime;
    public final String destination;
    public final String payload;
    public final String senderId;
    public final String messageId;
    public final PlatformType platform;
    public final MessageEvent event;
    public final MessageType messageType;
    public final String topic;
    public final String category;
    public final String collapseKey;

    public CloudMessage(long sentTime, String messageId, String senderId, MessageType messageType,
                        String collapseKey, String category, int ttl, int priority, String payload,
                        String topic, String destination) {
        this.sentTime = sentTime;
        this.messageId = messageId;
        this.senderId = senderId;
        this.messageType = messageType;
        // Set to a constant here, not read from any constructor argument.
        this.platform = PlatformType.ANDROID;
        this.collapseKey = collapseKey;
        this.category = category;
        this.ttl = ttl;
        this.priority = priority;
        this.payload = payload;
        this.event = MessageEvent.MESSAGE_DELIVERED;
        this.topic = topic;
        this.destination = destination;
    }
}
