// Stand-in for Glide's DataSource (com.bumptech.glide.load): where a load's data came from.
package com.bumptech.glide.load;

public enum DataSource {
    LOCAL,
    REMOTE,
    DATA_DISK_CACHE,
    RESOURCE_DISK_CACHE
}
