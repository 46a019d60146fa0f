package com.welvavex.jcontracts.proxy.wrapped;

/**
 * Stand-in for the contracts library's wrapper of a native extrinsic telescope relative to instrument image property: the vision
 * driver hands it a native pointer, which it only holds. The native contracts library is not
 * part of this build.
 */
public class IExtrinsicTelescopeRelativeToInstrumentImagePropertyProxy {
  private long cPtr;

  public IExtrinsicTelescopeRelativeToInstrumentImagePropertyProxy(long cPtr, boolean cMemoryOwn) {
    this.cPtr = cPtr;
  }
}
