package com.elritix.data

/** The DTO/entity to domain mappings by case; the same mapper as MappingFunction2. */
typealias ModelMapper = MappingFunction2
