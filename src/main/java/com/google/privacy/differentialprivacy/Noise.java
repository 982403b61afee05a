package com.google.privacy.differentialprivacy;

/** The noise that a differentially private count adds; the library's caller hands one in. */
public interface Noise {}
