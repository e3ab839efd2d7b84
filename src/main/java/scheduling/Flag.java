package scheduling;

/**
 * A condition the device must meet before reports of a priority go out.
 */
public enum Flag {
    NETWORK_UNMETERED,
    DEVICE_IDLE,
    DEVICE_CHARGING
}
