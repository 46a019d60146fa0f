package welvavex.jssi.interfaces.gnss.files;

public class FileImportProgressEvent {
}
