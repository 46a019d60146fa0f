package welvavex.jssi.interfaces;

public class MappingTable<T, U> {
}
