/*
 * Declares no menu resource ids; the final class has no fields.
 */
package com.kunminx.musipro35;

public final class R$menu {
}
