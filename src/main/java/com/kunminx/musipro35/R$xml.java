/*
 * No xml resource ids are declared; the final class is empty.
 */
package com.kunminx.musipro35;

public final class R$xml {
}
