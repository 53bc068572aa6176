package presentation

/** How a Lorderio's publication is shown: the publish status under the name the screens use. */
typealias PresentationPublishStatus = lorderio.PublishStatus
