package welvavex.jssi.driver.proxydriver.interfaces;

public interface IProxyHolder {

    Object getProxyObject();
}
