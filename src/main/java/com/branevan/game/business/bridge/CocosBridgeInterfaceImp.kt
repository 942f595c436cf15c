/*
 * Every IBridgeInterface call is delegated to a BridgeInterfaceProxy built with this callback.
 */
package com.branevan.game.business.bridge

class CocosBridgeInterfaceImp(callback: IBridgeCallback) : IBridgeInterface by BridgeInterfaceProxy(callback)
