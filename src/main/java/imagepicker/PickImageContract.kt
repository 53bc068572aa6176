package imagepicker

// The image picker (contract.ImagePickContract) under the package name its callers import.
typealias PickImageContract = contract.ImagePickContract
