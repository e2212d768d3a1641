package app.pin;

/**
 * What the PIN dialog does: create a new PIN, or check the one entered against the saved one.
 * pin.PinMode is this enum.
 */
public enum PinMode {
    CreatePin,
    EnterPin
}
