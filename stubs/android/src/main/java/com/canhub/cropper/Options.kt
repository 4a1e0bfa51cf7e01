// Stand-in for the `options { }` builder of com.canhub.cropper's earlier 4.x API and the setters the
// app calls in it; the served com.vanniktech:android-image-cropper (4.5.0, 4.6.0) has neither.
// Each setter writes the field of the library's own CropImageOptions that CropImageContract hands to
// its crop screen.
package com.canhub.cropper

import android.net.Uri

/** Options for CropImageContract, with no source Uri the crop screen picks one itself. */
fun options(
  uri: Uri? = null,
  builder: OptionsBuilder.() -> Unit = {},
): CropImageContractOptions =
  OptionsBuilder(CropImageContractOptions(uri, CropImageOptions())).apply(builder).contractOptions

/** The receiver of the `options { }` block, whose setters the app calls as members. */
class OptionsBuilder(val contractOptions: CropImageContractOptions) {
  private val cropImageOptions get() = contractOptions.cropImageOptions

  fun setGuidelines(guidelines: CropImageView.Guidelines) {
    cropImageOptions.guidelines = guidelines
  }

  /** A fixed ratio of width to height, e.g. 1 and 1 for a square. */
  fun setAspectRatio(aspectRatioX: Int, aspectRatioY: Int) {
    cropImageOptions.aspectRatioX = aspectRatioX
    cropImageOptions.aspectRatioY = aspectRatioY
    cropImageOptions.fixAspectRatio = true
  }

  fun setOutputCompressQuality(outputCompressQuality: Int) {
    cropImageOptions.outputCompressQuality = outputCompressQuality
  }

  fun setActivityMenuIconColor(activityMenuIconColor: Int) {
    cropImageOptions.activityMenuIconColor = activityMenuIconColor
  }

  /** Which sources the crop screen offers when it has no Uri: the gallery, the camera or both. */
  fun setImageSource(includeGallery: Boolean, includeCamera: Boolean) {
    cropImageOptions.imageSourceIncludeGallery = includeGallery
    cropImageOptions.imageSourceIncludeCamera = includeCamera
  }
}
