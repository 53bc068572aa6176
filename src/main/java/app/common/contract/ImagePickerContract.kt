package app.common.contract

/** The image picker under the name its callers import (see [contract.ImagePickContract]). */
typealias ImagePickerContract = contract.ImagePickContract
