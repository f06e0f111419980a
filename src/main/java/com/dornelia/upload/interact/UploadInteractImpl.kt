/*
 * Implements IUploadInteract by returning the CachedUploadProxy singleton object on every access.
 */
package com.dornelia.upload.interact

import com.dornelia.interact.upload.IUploadInteract
import com.dornelia.upload.CachedUploadProxy

class UploadInteractImpl : IUploadInteract {

    override val upload: CachedUploadProxy
        get() = CachedUploadProxy

}
