/*
 * Exposes the uploader through an implementation the companion loads by reflection.
 */
package com.dornelia.interact.upload

interface IUploadInteract {
    val upload: IUpload

    companion object : IUploadInteract by Class.forName("com.dornelia.upload.interact.UploadInteractImpl")
        .newInstance() as IUploadInteract
}
