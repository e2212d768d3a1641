package pin;

/**
 * The PIN dialog modes as Home's tile code names them; the same constants as app.pin.PinMode
 * (an enum cannot have a second spelling, so Home maps one to the other by name).
 */
public enum PinMode {
    CreatePin,
    EnterPin
}
