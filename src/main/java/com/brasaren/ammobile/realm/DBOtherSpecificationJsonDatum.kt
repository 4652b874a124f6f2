/*
 * Stores ten specification values as a Realm object. Each value is kept as text, so sizes and
 * capacities are never parsed here, and each defaults to empty so Realm can create an instance
 * without arguments.
 */
package com.brasaren.ammobile.realm

import io.realm.RealmObject

open class DBOtherSpecificationJsonDatum(
    var rear_Camera_Lens_1: String = "",
     var rear_Camera_Lens_2: String = "",
     var screen_Size: String = "",
     var screen_Type: String = "",
     var battery_Power: String = "",
     var inbuilt_Storage: String = "",
    var rAM: String = "",
    var expandableStorage: String = "",
    var processorBrand: String = "",
    var operatingSystem: String = ""
) : RealmObject() {
     /**
      * Replaces every field in place. All ten parameters are Strings without defaults, so
      * arguments passed in the wrong order still compile and land in the wrong fields.
      */
     fun copy(
        rear_Camera_Lens_1: String,
        rear_Camera_Lens_2: String,
        screen_Size: String,
        screen_Type: String,
        battery_Power: String,
        inbuilt_Storage: String,
        rAM: String,
        expandableStorage: String,
        processorBrand: String,
        operatingSystem: String
    ) {
        this.rear_Camera_Lens_1 = rear_Camera_Lens_1
        this.rear_Camera_Lens_2 = rear_Camera_Lens_2
        this.screen_Size = screen_Size
        this.screen_Type = screen_Type
        this.battery_Power = battery_Power
        this.inbuilt_Storage = inbuilt_Storage
        this.rAM = rAM
        this.expandableStorage = expandableStorage
        this.processorBrand = processorBrand
        this.operatingSystem = operatingSystem
    }
}
