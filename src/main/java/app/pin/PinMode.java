package app.pin;

/**
 * What the PIN dialog does: create a new PIN, or check the one entered against the saved one.
 */
public enum PinMode {
    /**
     * Only CreatePin selects the create title. Any other mode shows the enter title.
     */
    CreatePin,
    EnterPin
}
