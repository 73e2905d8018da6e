/*
 * No mipmap resource ids are declared, so the body is empty.
 */
package com.kunminx.musipro35;

public final class R$mipmap {
}
