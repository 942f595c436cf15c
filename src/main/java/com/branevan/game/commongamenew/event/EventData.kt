/*
 * Pairs an integer event code with a payload of any type, and gives the pair value equality over
 * both fields.
 */
package com.branevan.game.commongamenew.event

import unnamed.StringDecoder

data class EventData(val what: Int, val data: Any) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventData) return false

        if (what != other.what) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        var result = what
        // Mixes the code with the payload's hash using the usual 31 multiplier, so events that
        // compare equal also hash alike.
        result = 31 * result + data.hashCode()
        return result
    }

    override fun toString(): String {
        return StringDecoder.huren("") + what + StringDecoder.huren("") + data + ")"
    }
}
