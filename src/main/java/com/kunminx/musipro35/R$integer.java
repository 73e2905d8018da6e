/*
 * Declares no integer resource ids, so the class body stays empty.
 */
package com.kunminx.musipro35;

public final class R$integer {
}
