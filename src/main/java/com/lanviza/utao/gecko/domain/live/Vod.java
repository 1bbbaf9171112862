/*
 * Holds one channel: its name and URL are fixed, while its candidate options and favorite flag can
 * change. MainActivity replaces the option list as a whole when a candidate is chosen, and it keys
 * favorites by the URL.
 */
package com.lanviza.utao.gecko.domain.live;

import com.lanviza.utao.gecko.adapter.MenuItem;

import java.util.List;

/**
 * 频道：名称、地址、候选线路（当前线路带 current 标记）
 */
public class Vod {

    private final String name;
    private final String url;
    /**
     * Not final, because setHzOptions swaps in a new list.
     */
    private List<MenuItem.HzOption> hzOptions;
    private boolean favorite;

    public Vod(String name, String url, List<MenuItem.HzOption> hzOptions) {
        this.name = name;
        this.url = url;
        this.hzOptions = hzOptions;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public List<MenuItem.HzOption> getHzOptions() {
        return hzOptions;
    }

    public void setHzOptions(List<MenuItem.HzOption> hzOptions) {
        this.hzOptions = hzOptions;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }
}
