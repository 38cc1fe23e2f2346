$execute positioned $(x) 64 $(z) run function forja:abandonada
