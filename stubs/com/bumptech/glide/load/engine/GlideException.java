// Stand-in for Glide's GlideException (com.bumptech.glide.load.engine): a failed load, with its cause.
package com.bumptech.glide.load.engine;

public final class GlideException extends Exception {
    public GlideException(Throwable cause) {
        super(cause);
    }
}
