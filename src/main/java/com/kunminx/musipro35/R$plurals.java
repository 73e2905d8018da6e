/*
 * No plurals resource ids are declared; the class is empty.
 */
package com.kunminx.musipro35;

public final class R$plurals {
}
