package audioplayer

/** The kind of media an attachment holds, which decides how the quick look shows it. */
enum class AttachmentType {
    Image,
    Video,
    Audio
}
