// Stand-in for Glide's CallbackException (com.bumptech.glide.load.engine): wraps what a load callback threw.
package com.bumptech.glide.load.engine;

public final class CallbackException extends RuntimeException {
    public CallbackException(Throwable cause) {
        super(cause);
    }
}
