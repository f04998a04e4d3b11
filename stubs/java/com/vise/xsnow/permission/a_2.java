package com.vise.xsnow.permission;

/**
 * Stand-in for XSnow's permission listener (com.vise.xsnow, not served by any registry; the name is
 * the obfuscated one the app calls): hears, per permission, a when granted, b when refused and c
 * when refused for good.
 */
public interface a_2 {
    void a(String permission);

    void b(String permission);

    void c(String permission);
}
