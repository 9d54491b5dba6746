package listeners2;

/**
 * The listener MainActivity queues for the end of the ads initialization. It does nothing.
 */
public final class InitCompleteListener {
}
