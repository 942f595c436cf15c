/*
 * A marker type for permission results; it declares no methods.
 */
package com.branevan.game.business.permission

interface PermissionCallback
