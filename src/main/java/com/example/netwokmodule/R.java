package com.example.netwokmodule;

public final class R {
  private R() {}
}
