/*
 * Callback that receives the text of a tapped list row.
 */
package com.kunminx.musipro35.l_ui;

public interface IOnItemClickListener {
    void onItemClick(String itemSelected);
}
