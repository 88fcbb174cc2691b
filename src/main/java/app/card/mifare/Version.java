package app.card.mifare;

/**
 * Layout version of an event log record's payload.
 */
public enum Version {
    VSN_0,
    VSN_1
}
