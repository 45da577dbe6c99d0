package com.zenrivio.solnovik.data.globalConfig

/**
 * GlobalConfig data representation (Global config deserializes to it)
 * @param {version} version Version of the Global config
 * @param {data} data Global Config data
 */
data class GlobalConfig(var version: String, var data: GlobalConfigData)
