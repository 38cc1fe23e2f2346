// Stand-in for the game's EntityRenderState: only what the mod uses.
package net.minecraft.client.renderer.entity.state;

import java.util.HashMap;
import java.util.Map;

import com.geckolib.constant.dataticket.DataTicket;
import com.geckolib.renderer.base.GeoRenderState;

/** What a renderer extracted from an entity for one frame; GeckoLib's data rides along. */
public class EntityRenderState implements GeoRenderState {
    public double x;
    public double y;
    public double z;
    public float yRot;
    public float partialTick;
    public int lightCoords;
    private final Map<DataTicket<?>, Object> geckolibData = new HashMap<>();

    @Override public <D> void addGeckolibData(DataTicket<D> ticket, D data) { geckolibData.put(ticket, data); }

    @SuppressWarnings("unchecked")
    @Override public <D> D getGeckolibData(DataTicket<D> ticket) { return (D) geckolibData.get(ticket); }

    @Override public float getPartialTick() { return partialTick; }
}
