package com.hb.wmgct;

public final class R {}
