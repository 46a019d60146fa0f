package app.attachments

/** Told the new file name once an attachment has been renamed (EditFeatureViewModel.renameAttachment). */
fun interface AttachmentRenameListener {
    fun onRenamed(attachment: AttachmentItem, newName: String)
}
