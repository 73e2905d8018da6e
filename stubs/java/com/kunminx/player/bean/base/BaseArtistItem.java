// Stand-in for the player library's BaseArtistItem: an artist with a name.
package com.kunminx.player.bean.base;

import java.io.Serializable;

public class BaseArtistItem implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
