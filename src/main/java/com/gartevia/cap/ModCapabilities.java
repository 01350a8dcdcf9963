/*
 * Obtains the Forge capability handle for CapeHolder, keyed by the generic type the token
 * captures.
 */
package com.gartevia.cap;

import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;

public class ModCapabilities {

    public static final Capability<CapeHolder> CAPE = CapabilityManager.get(new CapabilityToken<>() {});
}
