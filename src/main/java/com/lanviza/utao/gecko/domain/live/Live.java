/*
 * Holds a named group of channels. The list is kept as the same object, so changes made to it
 * after construction show through getVods.
 */
package com.lanviza.utao.gecko.domain.live;

import java.util.List;

/**
 * 频道分组
 */
public class Live {

    private final String name;
    private final List<Vod> vods;

    public Live(String name, List<Vod> vods) {
        this.name = name;
        this.vods = vods;
    }

    public String getName() {
        return name;
    }

    public List<Vod> getVods() {
        return vods;
    }
}
