// Stand-in for GeckoLib's GeoRenderState: only what the mod uses.
package com.geckolib.renderer.base;

import com.geckolib.constant.dataticket.DataTicket;

/** A render state that carries GeckoLib's data. */
public interface GeoRenderState {
    <D> void addGeckolibData(DataTicket<D> ticket, D data);

    <D> D getGeckolibData(DataTicket<D> ticket);

    float getPartialTick();
}
